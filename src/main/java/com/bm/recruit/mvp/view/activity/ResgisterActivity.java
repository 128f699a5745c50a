package com.bm.recruit.mvp.view.activity;

/**
 * Registration: a new account is made the first time a phone number logs in with its SMS code,
 * so this is the phone-and-code screen.
 */
public class ResgisterActivity extends LoginWithThirdActivity {
}
