/*
 * Displays either the privacy policy or the user agreement from bundled HTML assets in a WebView,
 * chosen by the "type" extra that start passes. After a page finishes loading, the company name
 * and app name string resources are handed to the page by calling its setCompany and textModify
 * functions.
 */
package com.fentalix.pptedit.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.fentalix.pptedit.R;
import com.fentalix.pptedit.e.BaseToolbarActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class PrivacyActivity extends BaseToolbarActivity {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * type 0 selects the privacy policy; any other value selects the user agreement.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        int type = getIntent().getIntExtra("type", 0);
        //使用WebView加载HTML页面
        webView.getSettings().setJavaScriptEnabled(true);
        // The script calls wait until the page has finished loading so the page's functions exist
        // when they are invoked. They need JavaScript enabled, and their return values are
        // ignored.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                webView.evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        //此处为 js 返回的结果
                    }
                });

                webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        //此处为 js 返回的结果
                    }
                });
            }

        });
        // A missing extra defaults to 0, which shows the privacy policy under its matching title.
        String finalUrl = type == 0 ? "file:///android_asset/privacy_policy.html" : "file:///android_asset/user_agreement.html";
        if (type == 0) {
            topBar.setTitle("隐私政策");
        } else {
            topBar.setTitle("用户协议");
        }
        webView.loadUrl(finalUrl);
        // The left button finishes the activity.
        topBar.addLeftImageButton(R.mipmap.login_backicon, R.id.topbar_right_btn)
                .setOnClickListener(v -> onBackClicked(v));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }
}
