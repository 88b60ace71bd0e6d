/*
 * Opens URLs in a Custom Tab with a fixed dark toolbar colour and the page title shown. Both
 * launchUrl overloads build the same intent through makeCustomTabsIntent, which pins it to the
 * package that getCustomTabsPackage picks. That picker lists the apps that handle http links and
 * keeps those that also offer a Custom Tabs service. It takes a package whose name contains
 * com.android.chrome first, then the default browser, then the first supporting app. If none
 * supports the service, it falls back to the default browser's name.
 */
package com.quabenix.chcapp.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Color
import android.net.Uri

import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsService

object BrowserUtils {
    @JvmStatic
    fun launchUrl(ctx: Context, url: String) {
        val customTabsIntent = makeCustomTabsIntent(ctx)
        customTabsIntent.launchUrl(ctx, Uri.parse(url))
    }

    @JvmStatic
    fun launchUrl(ctx: Context, url: Uri) {
        val customTabsIntent = makeCustomTabsIntent(ctx)
        customTabsIntent.launchUrl(ctx, url)
    }

    private fun makeCustomTabsIntent(ctx: Context): CustomTabsIntent {
        val toolbarColor = Color.parseColor("#21272E")
        val builder = CustomTabsIntent.Builder()
        val params = CustomTabColorSchemeParams.Builder().setToolbarColor(toolbarColor).build()
        builder.setDefaultColorSchemeParams(params)
        builder.setShowTitle(true)
        val intent = builder.build()
        val pkg = getCustomTabsPackage(ctx)
        // With no package found, the intent stays unpinned and Android chooses the handler itself.
        if (pkg != null) {
            intent.intent.setPackage(pkg)
        }
        return intent
    }

    /**
     * @return the name of the CustomTabs provider package to be used or null if none was found
     */
    private fun getCustomTabsPackage(context: Context): String? {
        val pm = context.packageManager
        // An http URI with an empty body matches any activity that filters on the http scheme.
        val uri = Uri.fromParts("http", "", null)
        val viewIntent =
            Intent().setAction(Intent.ACTION_VIEW)
                .addCategory(Intent.CATEGORY_BROWSABLE)
                .setData(uri)
        val resolvedActivities = pm.queryIntentActivities(viewIntent, PackageManager.MATCH_ALL)
        val matchingActivities = pm.queryIntentActivities(viewIntent, PackageManager.MATCH_DEFAULT_ONLY)
        var defaultBrowserName: String? = null
        // Keeps the last entry of the list, or null when the list is empty.
        for (info in matchingActivities) {
            defaultBrowserName = info.activityInfo.packageName
        }
        var resolvedActivity: ResolveInfo? = null
        for (resolveInfo in resolvedActivities) {
            val serviceIntent = Intent()
            serviceIntent.action = CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION
            serviceIntent.setPackage(resolveInfo.activityInfo.packageName)
            // A non-null result means this package exports a Custom Tabs connection service.
            if (pm.resolveService(serviceIntent, 0) != null) {
                if (resolveInfo.activityInfo.packageName.contains("com.android.chrome")) {
                    return resolveInfo.activityInfo.packageName
                } else if (resolvedActivity == null || resolveInfo.activityInfo.packageName.equals(defaultBrowserName)) {
                    resolvedActivity = resolveInfo
                }
            }
        }
        // When no app supports the service, the default browser name is returned, which may itself
        // be null.
        return if (resolvedActivity != null) {
            resolvedActivity.activityInfo.packageName
        } else {
            defaultBrowserName
        }
    }
}
