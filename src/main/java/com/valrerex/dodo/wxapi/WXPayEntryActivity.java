package com.valrerex.dodo.wxapi;

import android.os.Bundle;

import app.base.HostActivity;

/**
 * Opened by WeChat with the pay result: keeps the errCode extra in HostActivity.NO_VALUE, which
 * MyMainActivity reads when it resumes, and closes.
 */
public class WXPayEntryActivity extends HostActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HostActivity.NO_VALUE = getIntent().getIntExtra("errCode", HostActivity.NO_VALUE);
        finish();
    }
}
