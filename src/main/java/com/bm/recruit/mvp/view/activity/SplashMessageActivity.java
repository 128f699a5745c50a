package com.bm.recruit.mvp.view.activity;

/**
 * Starts the app over from its splash message (after logging out, or from a push when the app is
 * not running); it goes on to the home screen.
 */
public class SplashMessageActivity extends UmengAdActivity {
}
