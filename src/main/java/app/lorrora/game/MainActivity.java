/*
 * Android activity that adds nothing, so all its behavior comes from Capacitor's BridgeActivity.
 */
package app.lorrora.game;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
