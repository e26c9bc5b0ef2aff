package com.valtavel.shunv.main;

/**
 * 城市合伙人 / 会员服务条款: despite its name a generic page host, shown like PrivacyPolicyActivity
 * from the "URL" extra and titled by the optional "title" extra.
 */
public class CityParterActivity extends PrivacyPolicyActivity {
}
