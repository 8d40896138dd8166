#!/bin/bash
# Fetches the libraries, links the resources, compiles, then runs the test under Robolectric.
set -e
mkdir -p target/aar
npm install
java -jar /usr/share/java/ivy.jar -retrieve 'target/libs/[artifact]-[revision].[ext]'
c=node_modules/@capacitor/android/capacitor/src/main
cp=$(ls target/libs/*.jar | tr '\n' :)
for a in target/libs/*.aar; do
  d=target/aar/$(basename $a .aar)
  unzip -qod $d $a
  [ -f $d/classes.jar ] && cp+=$d/classes.jar:
  [ -d $d/res ] && aapt2 compile --dir $d/res -o $d.zip && r+=" -R $d.zip"
  p+=$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-):
done
for d in $c src/main; do aapt2 compile --dir $d/res -o target/${d//\//_}.zip; r+=" -R target/${d//\//_}.zip"; done
aapt2 link -I target/libs/android-all-*.jar --manifest src/main/AndroidManifest.xml $r --auto-add-overlay \
  -A src/main/assets -A $c/assets --java target/gen --custom-package com.getcapacitor.android --extra-packages ${p%:} -o target/app.apk
javac -nowarn -d target/classes -cp $cp $(find $c/java target/gen src -name '*.java')
java -cp target/classes:src/test/resources:$cp org.junit.runner.JUnitCore app.lorrora.game.MainActivityTest
