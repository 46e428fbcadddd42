/*
 * WebChromeClient with no overrides, so the registration page gets WebChromeClient's default
 * handling.
 */
package cn.bririlor.freight.activity;

import android.webkit.WebChromeClient;

/**
 * 注册界面WebChromeClient：沿用默认实现
 *
 */
final class RegisterChromeClient extends WebChromeClient
{
    RegisterChromeClient(RegisterActivity activity)
    {
    }
}
