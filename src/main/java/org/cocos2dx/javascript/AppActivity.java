package org.cocos2dx.javascript;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game project's activity: the engine's activity that holds the game's frame.
 */
public class AppActivity extends Cocos2dxActivity {
}
