/*
 * Static helpers the app calls for device queries, logging out and small UI chores. Session state
 * lives in preferences accessed through AbSharedUtil. The two buttons in showDialog and
 * deleteUserInfo each blank the same set of keys, then call MyApplication.logout, drop WebView
 * cookies and delete the push alias, so a session key added in one place should be added to all
 * three. isFromQD turns a channel string into a key held by MyApplication, and setTopApp asks
 * isRunningForeground before it moves any task. hide and show are instance methods, so they need
 * an AppUtils object.
 */
package com.bm.recruit.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.bm.recruit.R;
import com.bm.recruit.mvp.view.activity.LoginWithThirdActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.List;

/**
 * 关于app的一些检测方法
 *
 */
public class AppUtils {

    /**
     * The context is cast to Activity, so passing an application or service context throws
     * ClassCastException. The metrics are those of the default display of that Activity's window.
     */
    public static DisplayMetrics getScreenDisplayMetrics(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    /**
     * Looks up a drawable by its entry name in this app's own package. getIdentifier returns 0
     * when no drawable has that name, so callers must check for 0 before using the id.
     */
    public static int getDrawableIdByName(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /**
     * Build.VERSION.SDK holds the API level as a string. A value that does not parse as an integer
     * gives 0 rather than an exception.
     */
    public static int getSDKVersionNumber() {
        int sdkVersion;
        try {
            sdkVersion = Integer.valueOf(Build.VERSION.SDK);
        } catch (NumberFormatException e) {
            sdkVersion = 0;
        }
        return sdkVersion;
    }

    /**
     * 功能：显示带有当前系统时间的提示对话框
     *
     * @param context
     * @param str
     */
    public static void showDialog(final Context context, String str, android.view.View.OnClickListener listener) {
        // The layout is inflated with a null parent because AlertDialog.Builder.setView hosts it
        // later.
        View view = LayoutInflater.from(context).inflate(
                R.layout.diaglog_apputils_show, null);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        // str feeds only this log line and is never shown in the dialog. A null str still throws
        // here, before any view is built.
        Log.d("我是activity",str.toString());
        final AlertDialog alert;
        // The message is the tips_login_other format string filled with the current time, which
        // CommonUtils formats with the pattern "hh:mm".
        tv_content.setText(String.format(Res.getString(R.string.tips_login_other), CommonUtils.getStringByFormat(System.currentTimeMillis(), "hh:mm")));
        Button btn_ok = (Button) view.findViewById(R.id.btn_ok);
        Button btn_cancle = (Button) view.findViewById(R.id.btn_cancle);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setView(view);
        // Both cancel settings are turned off so that neither the back key nor a touch outside can
        // close the dialog. The only way out is one of the two buttons, and each of them logs the
        // user out.
        alertDialog.setCancelable(false);
        alert = alertDialog.create();
        alert.setCanceledOnTouchOutside(false);

        // The confirm path runs the caller's listener first, then finishes every tracked activity,
        // clears the session and opens LoginWithThirdActivity. Because of that order, the login
        // screen is what remains.
        btn_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to the GrowingIO auto-tracking agent before the app's own
                // handling runs.
                VdsAgent.onClick(this, v);
                listener.onClick(v);
                AppManager.getAppManager().finishAllActivity();
                AbSharedUtil.putString(context, "ISFRIST", "0");
                AbSharedUtil.putString(context, "uid", "");
                AbSharedUtil.putString(context, "token", "");
                AbSharedUtil.putString(context, "USERGOLD", "");
                // The default of true makes a missing flag count as logged in. In that case the
                // flag is written as false and the nickname is cleared anyway, so the key always
                // ends up false.
                if (AbSharedUtil.getBoolean(context, "is_qq_logined", true)) {
                    AbSharedUtil.putBoolean(context, "is_qq_logined", false);
                    AbSharedUtil.putString(context, "qq_nickname", "");
                }
                if (AbSharedUtil.getBoolean(context, "is_wx_logined", true)) {
                    AbSharedUtil.putBoolean(context, "is_wx_logined", false);
                    AbSharedUtil.putString(context, "wx_nickname", "");
                }

                AbSharedUtil.putString(context, "broker_id", "");
                AbSharedUtil.putString(context, "alex_make_money_s", "");
                // This counter resets to "0" rather than an empty string, unlike the blanked ids
                // around it.
                AbSharedUtil.putString(context, "USERGETMESSAGE", "0");
                AbSharedUtil.putBoolean(context, "alex_make_money_improveinfo", false);
                AbSharedUtil.putBoolean(context, "alex_make_money_withdrawals", false);
                AbSharedUtil.putString(context, "HXUSERNAME", ""); // 用户环信id
                AbSharedUtil.putString(context, "HXPASSWORD", "");
                AbSharedUtil.putString(context, "resume_id", "");

                AbSharedUtil.putString(context, "userId", "");
                AbSharedUtil.putString(context, "securityMobile", "");
                MyApplication.getInstance().logout(false, null);
                MyApplication.getInstance().removeAllWebViewCookie();
                // Removes the JPush alias with sequence 0, so this device no longer receives
                // pushes aimed at the old user.
                JPushInterface.deleteAlias(context, 0);
                // The dialog is dismissed before the new activity starts. The context is still
                // used after finishAllActivity only to start that Intent.
                alert.dismiss();
                context.startActivity(new Intent(context,
                        LoginWithThirdActivity.class));//启动第三方登陆
            }
        });

        // The cancel path clears exactly the same session keys and services as the confirm path.
        // It does not finish any activity and opens no login screen, so the user stays on the
        // current screen, logged out.
        btn_cancle.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                listener.onClick(v);

                AbSharedUtil.putString(context, "ISFRIST", "0");
                AbSharedUtil.putString(context, "uid", "");
                AbSharedUtil.putString(context, "token", "");
                AbSharedUtil.putString(context, "USERGOLD", "");
                if (AbSharedUtil.getBoolean(context, "is_qq_logined", true)) {
                    AbSharedUtil.putBoolean(context, "is_qq_logined", false);
                    AbSharedUtil.putString(context, "qq_nickname", "");
                }
                if (AbSharedUtil.getBoolean(context, "is_wx_logined", true)) {
                    AbSharedUtil.putBoolean(context, "is_wx_logined", false);
                    AbSharedUtil.putString(context, "wx_nickname", "");
                }

                AbSharedUtil.putString(context, "broker_id", "");
                AbSharedUtil.putString(context, "alex_make_money_s", "");
                AbSharedUtil.putString(context, "USERGETMESSAGE", "0");
                AbSharedUtil.putBoolean(context, "alex_make_money_improveinfo", false);
                AbSharedUtil.putBoolean(context, "alex_make_money_withdrawals", false);
                AbSharedUtil.putString(context, "HXUSERNAME", ""); // 用户环信id
                AbSharedUtil.putString(context, "HXPASSWORD", "");
                AbSharedUtil.putString(context, "resume_id", "");
                AbSharedUtil.putString(context, "userId", "");
                AbSharedUtil.putString(context, "securityMobile", "");
                MyApplication.getInstance().logout(false, null);
                MyApplication.getInstance().removeAllWebViewCookie();
                JPushInterface.deleteAlias(context, 0);
                alert.dismiss();
            }
        });
        // Showing a dialog on an Activity that is finishing fails with a window token error, so
        // the dialog is skipped then. This cast also requires the context to be an Activity.
        if (!((Activity) context).isFinishing()) {
            if (!alert.isShowing()) {
                alert.show();
                // Tells the GrowingIO agent that this dialog appeared, for view tracking.
                VdsAgent.showDialog((Dialog) alert);
            }
        }

    }

    /**
     * 功能：删除文件
     *
     * @param file
     */
    public static void delete(File file) {
        // Deletes depth first, because File.delete cannot remove a directory that still has
        // entries. A path that is neither a file nor a directory, such as one that does not exist,
        // is left alone. The boolean results are ignored, so if a child cannot be deleted, its
        // parent directory also stays on disk.
        if (file.isFile()) {
            file.delete();
            return;
        }
        if (file.isDirectory()) {
            File[] childFiles = file.listFiles();
            // listFiles returns null on an I/O error and an empty array for an empty directory. In
            // both cases only the directory itself is removed.
            if (childFiles == null || childFiles.length == 0) {
                file.delete();
                return;
            }
            for (int i = 0; i < childFiles.length; i++) {
                delete(childFiles[i]);
            }
            file.delete();
        }
    }

    /**
     * 功能：关闭键盘
     *
     * @param edit
     */
    public void hide(View edit) {
        // The soft keyboard is closed by the window token of the given view, with no extra flags.
        // A missing input method service means nothing happens.
        InputMethodManager imm = (InputMethodManager) edit.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
        }
    }

    /**
     * 功能：弹出键盘
     * @param edit
     */
    public void show(View edit) {
        InputMethodManager imm = (InputMethodManager) edit.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Asks the input method to show the keyboard for this view with no flags. It only has
            // an effect when the view can receive input, typically once it holds focus.
            imm.showSoftInput(edit, 0);
        }
    }

    /**
     * 功能：复制内容到剪切板
     * @param text
     * @param context
     */
    public static void copy(String text, Context context) {
        // Uses the text-only setText of android.content.ClipboardManager. The text is trimmed
        // first, so for "  abc \n" the clipboard gets "abc". A null text throws at trim.
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setText(text.trim());
    }

    /**
     * 功能：判断从哪里下载的对应的key值
     * @param channel
     */
    public static void isFromQD(String channel) {
        // A switch on a String throws NullPointerException for a null channel. Matching is exact
        // and case-sensitive, so a channel differing only in case or surrounding spaces falls to
        // the default branch.
        switch (channel) {
            case "liantongwo":
                MyApplication.setmAppQD("76ad78528eb511e6a29700163f002a02");
                break;
            case "anzhuo":
                MyApplication.setmAppQD("f92615a18eb611e6a29700163f002a02");
                break;
            case "anzhi":
                MyApplication.setmAppQD("fca4ff658eb611e6a29700163f002a02");
                break;
            case "xiaomi":
                MyApplication.setmAppQD("fec1f88f8eb611e6a29700163f002a02");
                break;
            case "yingyongbao":
                MyApplication.setmAppQD("015ce3528eb711e6a29700163f002a02");
                break;
            case "yingyonghui":
                MyApplication.setmAppQD("0445f2d08eb711e6a29700163f002a02");
                break;
            case "mumayi":
                MyApplication.setmAppQD("06c95dc78eb711e6a29700163f002a02");
                break;
            case "jifeng":
                MyApplication.setmAppQD("09aee0378eb711e6a29700163f002a02");
                break;
            case "baidu":
                MyApplication.setmAppQD("0c1a48418eb711e6a29700163f002a02");
                break;
            case "autoupdate":
                MyApplication.setmAppQD("0f9325408eb711e6a29700163f002a02");
                break;
            case "wandoujia":
                MyApplication.setmAppQD("11d6987d8eb711e6a29700163f002a02");
                break;
            case "meizu":
                MyApplication.setmAppQD("14561d3c8eb711e6a29700163f002a02");
                break;
            case "dituibao":
                MyApplication.setmAppQD("c3957eea8eb511e6a29700163f002a02");
                break;
            case "anzhuoshangdian":
                MyApplication.setmAppQD("c6a7d2a18eb511e6a29700163f002a02");
                break;
            case "oppo":
                MyApplication.setmAppQD("aea6aad98eb511e6a29700163f002a02");
                break;
            case "vivo":
                MyApplication.setmAppQD("b22dfd2a8eb511e6a29700163f002a02");
                break;
            case "leshi":
                MyApplication.setmAppQD("b4c3d85c8eb511e6a29700163f002a02");
                break;
            case "youlanwang":
                MyApplication.setmAppQD("b99940c48eb511e6a29700163f002a02");
                break;
            case "huawei":
                MyApplication.setmAppQD("bcffca3a8eb511e6a29700163f002a02");
                break;
            case "QD_cpa6":
                MyApplication.setmAppQD("478acf1d8eb511e6a29700163f002a02");
                break;
            case "360":
                MyApplication.setmAppQD("3b116ca38eb511e6a29700163f002a02");
                break;
            case "pp":
                MyApplication.setmAppQD("417277158eb511e6a29700163f002a02");
                break;
            case "lianxiang":
                MyApplication.setmAppQD("7cfda5f78eb511e6a29700163f002a02");
                break;
            case "lianxiangle":
                MyApplication.setmAppQD("a17fe2188eb511e6a29700163f002a02");
                break;
            case "maopaotang":
                MyApplication.setmAppQD("a77ce1f98eb511e6a29700163f002a02");
                break;
            case "nisacots":
                MyApplication.setmAppQD("aab782ec8eb511e6a29700163f002a02");
                break;
            case "androidBD_1":
                MyApplication.setmAppQD("a598e935a16911e6b0900800277a9591");
                break;
            case "androidBD_2":
                MyApplication.setmAppQD("a8b872cca16911e6b0900800277a9591");
                break;
            case "androidBD_3":
                MyApplication.setmAppQD("ac3ca06ea16911e6b0900800277a9591");
                break;
            case "androidBD_4":
                MyApplication.setmAppQD("afcfb492a16911e6b0900800277a9591");
                break;
            case "androidBD_5":
                MyApplication.setmAppQD("b2a8f5bca16911e6b0900800277a9591");
                break;
            case "androidBD_6":
                MyApplication.setmAppQD("b52e4cb7a16911e6b0900800277a9591");
                break;
            case "androidBD_7":
                MyApplication.setmAppQD("b7864938a16911e6b0900800277a9591");
                break;
            case "androidBD_8":
                MyApplication.setmAppQD("b7864938a16911e6b0900800277a9591");
                break;
            case "androidBD_9":
                MyApplication.setmAppQD("bdb2fc97a16911e6b0900800277a9591");
                break;
            case "androidBD_10":
                MyApplication.setmAppQD("c0de284ca16911e6b0900800277a9591");
                break;
            case "offline":
                MyApplication.setmAppQD("a222d7ddc03811e6a29700163f002a02");
                break;
            case "360_sem":
                MyApplication.setmAppQD("f54c8cb720c711e7a29700163f002a02");
                break;
            case "sogou_sem":
                MyApplication.setmAppQD("fcd7899d20c711e7a29700163f002a02");
                break;
            case "shenma_sem":
                MyApplication.setmAppQD("046fbe5a20c811e7a29700163f002a02");
                break;
            case "baidu_sem":
                MyApplication.setmAppQD("ec2864e420c711e7a29700163f002a02");
                break;
            case "invalite":
                MyApplication.setmAppQD("ae08ab6e394611e7a29700163f002a02");
                break;
            case "txcpd ":
                MyApplication.setmAppQD("ef162d18a41711e7a29700163f002a02");
                break;
            case "offline_store":
                MyApplication.setmAppQD("92bb52765fb54a4d9bbb1a0a161f70e9"); //线下
                break;
            case "baiduyidongsearch":
                MyApplication.setmAppQD("fdb526687be711e7a29700163f002a02");//百度搜索
                break;
            case "baidufenfa":
                MyApplication.setmAppQD("028e38067be811e7a29700163f002a02");//百度分发
                break;
            case "course_recommend":
                MyApplication.setmAppQD("f6170a4c911147faaa5e9867645d2cb7");//培训课程推荐
                break;
            case "train_institution_recommend":
                MyApplication.setmAppQD("af5e021f07814b978152cab7728335f4");//培训机构推荐
                break;
            case "skills_promotion":
                MyApplication.setmAppQD("ac1e9bb7769a4f33a04fe8938f142776");//专业技术职称升级培训
                break;
            case "baidu_infoflow":
                MyApplication.setmAppQD("045169bfae484dfd9ae44f861d0f0940");//百度信息流
                break;
            case "youlan_sem":
                MyApplication.setmAppQD("6c11a68d0ff746c5b2448606867edb14");//神马活动
                break;
            case "youlan_lp":
                MyApplication.setmAppQD("385bf55bcf3144e0ac0230a8865cfc72");//"五选三"中的落地页
                break;
            case "youlan_m_site":
                MyApplication.setmAppQD("b233729ef53b4d64973fddc63fdbb5b8");//移动官网
                break;
            case "hubei_school_recommend":
                MyApplication.setmAppQD("3083f03b524348d1a8a2747fa91b94b9");//湖北院校推荐
                break;
            case "must_login":
                MyApplication.setmAppQD("462f417806c548b299ceb7fa1c1268a2");//必备登陆链接
                break;
            case "baiduinfo":
                MyApplication.setmAppQD("e4378c1c8d674ee787ae642c51cee402");//百度联盟等信息流
                break;
            case "offline_huaruijie":
                MyApplication.setmAppQD("65089394b9ae4c8eb18410ff18124dd1");
                break;
            case "sanxing":
                MyApplication.setmAppQD("5fac56b4ce404134a47d679870210a82");//三星直播
                break;
            case "sougousousuo":
                MyApplication.setmAppQD("c035c9b8f6a94db98323d2fb18a25ffa");//搜狗SEM（搜索_H5）
                break;
            case "baidu_wireless":
                MyApplication.setmAppQD("bcfb1f0343574086b71b303cffa6fa64");//百度信息流无线
                break;
            case "springfestival_team":
                MyApplication.setmAppQD("a071792bcce84ac5bb7207bf26a28dc3");//春节组队送费
                break;
            case "springfestival_army":
                MyApplication.setmAppQD("16b069d750874fb5b3963add81643dcf");//春节组队送费（爆款大班）
                break;
            case "baidu_dasou":
                MyApplication.setmAppQD("503b08942c24417ebf1dcfb4e603d9b5");//百度SEM搜索_PC（品牌大搜）
                break;
            case "sougou_app_recommend":
                MyApplication.setmAppQD("38848129806c46d0967c36da098659ce");//搜狗APP推荐
                break;
            default:
                // Any channel without a case stores the literal "not_found", so later readers
                // always get a non-null value after this call.
                MyApplication.setmAppQD("not_found");//找不到相应的渠道
                break;
        }
    }

    public static boolean isMiUi() {
        // True only when getprop prints a non-empty value. Both an unset property, which prints an
        // empty line, and a failed command, which returns null, give false.
        return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"));
    }

    public static String getSystemProperty(String propName) {
        String line;
        BufferedReader input = null;
        try {
            // Runs getprop as a separate process and reads only the first line of its standard
            // output. A property value spanning several lines is cut to its first line.
            java.lang.Process p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            // The reader is closed here and again in finally. Closing a BufferedReader that is
            // already closed has no effect.
            input.close();
        } catch (IOException ex) {
            // Only an IOException yields null. A process with no output also gives null, because
            // readLine returns null at end of stream.
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return line;
    }

    /**
     * 判断是否为主进程
     */
    public static boolean isInMainProcess(final Context context) {
        // Checks whether the calling process is the one named exactly after the package. Extra
        // processes declared with a suffix, such as "pkg:push", share the package but not the
        // name, so they get false.
        ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfo = am.getRunningAppProcesses();
        // A null process list is treated as "not the main process" rather than an error.
        if (processInfo == null) {
            return false;
        }
        String mainProcessName = context.getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfo) {
            // Both the pid and the name must match, so another process that happens to be named
            // after the package does not count.
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }


    /**
     * getPackageInfo throws NameNotFoundException when the package is not found. The empty catch
     * leaves packageInfo null, which maps to false.
     */
    public static boolean isAppInstallde(Context context, String packageName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (packageInfo == null) {
            return false;
        }
        return true;
    }

    /**
     * 通用信息统计设置
     *
     * @param context
     */
    public static void setGrowingIOCS(Context context) {
        // Copies the stored uid into GrowingIO as the user id, and the stored company name and
        // status into app variables. It should therefore run after login has written those
        // preference keys.
        GrowingIO growingIO = GrowingIO.getInstance();
        growingIO.setUserId(AbSharedUtil.getString(context,
                "uid"));
        // Logs the stored company name before it is sent as the company_name variable.
        Log.d("sssss", AbSharedUtil.getString(context,
                "USERJOINCOMPANYNAME"));
        growingIO
                .setAppVariable(
                        "company_name",
                        AbSharedUtil.getString(context,
                                "USERJOINCOMPANYNAME"));
        growingIO.setAppVariable("status", AbSharedUtil.getString(context,
                "STATUSUSER"));
    }


    /****************
     *
     * 发起添加群流程。调用 joinQQGroup(context, key) 即可发起手Q客户端申请加群
     *
     * @param key
     *            由官网生成的key
     * @return 返回true表示呼起手Q成功，返回false表示呼起失败
     ******************/
    public static boolean joinQQGroup(Context context, String key) {
        // The key is appended as is to the end of an already percent-encoded query, so it must not
        // itself need encoding.
        Intent intent = new Intent();
        intent.setData(Uri
                .parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D"
                        + key));
        // 此Flag可根据具体产品需要自定义，如设置，则在加群界面按返回，返回手Q主界面，不设置，按返回会返回到呼起产品界面
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Any exception from startActivity is caught and reported as false. This includes
        // ActivityNotFoundException when no installed app handles the URI scheme.
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * 退出登录清除相关用户信息
     *
     * @param context
     */
    public static void deleteUserInfo(Context context) {
        // Clears the same keys and services as the two buttons in showDialog, and additionally
        // clears the GrowingIO user id. It does not finish activities or navigate anywhere.
        AbSharedUtil.putString(context, "ISFRIST", "0");
        AbSharedUtil.putString(context, "uid", "");
        AbSharedUtil.putString(context, "token", "");
        AbSharedUtil.putString(context, "USERGOLD", "");
        if (AbSharedUtil.getBoolean(context, "is_qq_logined", true)) {
            AbSharedUtil.putBoolean(context, "is_qq_logined", false);
            AbSharedUtil.putString(context, "qq_nickname", "");
        }
        if (AbSharedUtil.getBoolean(context, "is_wx_logined", true)) {
            AbSharedUtil.putBoolean(context, "is_wx_logined", false);
            AbSharedUtil.putString(context, "wx_nickname", "");
        }

        AbSharedUtil.putString(context, "broker_id", "");
        AbSharedUtil.putString(context, "alex_make_money_s", "");
        AbSharedUtil.putString(context, "USERGETMESSAGE", "0");
        AbSharedUtil.putBoolean(context, "alex_make_money_improveinfo", false);
        AbSharedUtil.putBoolean(context, "alex_make_money_withdrawals",
                false);
        AbSharedUtil.putString(context, "HXUSERNAME", ""); // 用户环信id
        AbSharedUtil.putString(context, "HXPASSWORD", "");
        AbSharedUtil.putString(context, "resume_id", "");

        AbSharedUtil.putString(context, "userId", "");
        AbSharedUtil.putString(context, "securityMobile", "");
        MyApplication.getInstance().logout(false, null);
        MyApplication.getInstance().removeAllWebViewCookie();
        JPushInterface.deleteAlias(context, 0);
        // Stops later analytics events from being attributed to the user who just logged out.
        GrowingIO.getInstance().clearUserId();
    }

    /**
     * 判断app是否正在运行
     *
     * @param context
     * @return
     */
    public static boolean isAppRuning(Context context) {
        // Scans the running processes for one whose name equals the app's default process name.
        // Running here means present in the list, whatever its importance.
        boolean isAppRunning = false;
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = am
                .getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : list) {
            if (info.processName.equals(context.getApplicationInfo().processName)) {
                isAppRunning = true;
                break;
            }
        }
        return isAppRunning;
    }


    /**
     * 方法描述：应用不在前台时，将其任务切换到前台
     *
     * @param context   上下文
     * @return true 表示已切换到前台，false 表示未切换
     */
    public static boolean setTopApp(Context context) {
        // If the app is already in the foreground, nothing is moved and the result is false, so
        // true always means a task was actually brought forward.
        if(isRunningForeground(context)) {
            return false;
        }
        /**
         * 获取Android设备中所有正在运行的任务
         */
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for up to 100 running tasks and walks them in the order returned.
        List<ActivityManager.RunningTaskInfo> appTaskList = activityManager
                .getRunningTasks(100);
        Iterator<ActivityManager.RunningTaskInfo> it = appTaskList.iterator();
        while (it.hasNext()) {
            ActivityManager.RunningTaskInfo task = it.next();
            // A task matches when its top activity belongs to this package. Only the first match
            // is moved forward, via moveTaskToFront with no flags.
            if (task.topActivity.getPackageName().equals(
                    context.getPackageName())) {
                /**
                 * 将指定packageName的task切换到前台（或焦点）
                 */
                activityManager.moveTaskToFront(task.id, 0);
                return true;
            }
        }

        // No task of this package was found, for example when all of its activities have been
        // finished.
        return false;
    }

    /**
     * 判断app是否在前台运行
     *
     * @param context
     * @return
     */
    public static boolean isRunningForeground(Context context) {
        // Foreground here means the app's default process reports importance
        // IMPORTANCE_FOREGROUND. A process of the app that is only visible or in service state
        // counts as not foreground.
        boolean isAppRunning = false;
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = am
                .getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : list) {
            // Importance is compared before the name on purpose, so the string comparison runs
            // only for foreground entries.
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && info.processName.equals(context.getApplicationInfo().processName)) {
                isAppRunning = true;
                break;
            }
        }
        return isAppRunning;
    }
}
