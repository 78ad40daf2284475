/*
 * Shows a list of language choices (follow the system, or one of six fixed locales) and applies
 * the confirmed one through MultiLanguages. data() preselects a radio button from the saved
 * "isFollow" flag, or else from the current app locale. On confirm, click() stores the follow flag
 * in spCache and calls a MultiLanguages setter. The setter's boolean result, kept in restart,
 * decides between relaunching MainActivity and simply closing this screen. Cancel closes the
 * screen without saving anything.
 */
package com.ralmezo.ledmedia.fragment.setting.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.fastshape.MyTextView;
import com.hjq.language.MultiLanguages;
import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.activity.MainActivity;
import com.ralmezo.ledmedia.base.MyBaseActivity;

import java.util.Locale;

public class LanguagesActivity extends MyBaseActivity {
    
    @BindView(R.id.tv_cancel)
    MyTextView tv_cancel;
    
    @BindView(R.id.tv_determine)
    MyTextView tv_determine;
    
    @BindView(R.id.rg_languages_activity)
    RadioGroup ra_languages_activity;
    @BindView(R.id.rb_languages_activity_following_system)
    RadioButton rb_languages_activity_following_system;
    @BindView(R.id.rb_languages_activity_simplified_chinese)
    RadioButton rb_languages_activity_simplified_chinese;
    @BindView(R.id.rb_languages_activity_traditional_chinese)
    RadioButton rb_languages_activity_traditional_chinese;
    @BindView(R.id.rb_languages_activity_english)
    RadioButton rb_languages_activity_english;
    @BindView(R.id.rb_languages_activity_russian)
    RadioButton rb_languages_activity_russian;
    @BindView(R.id.rb_languages_activity_vietnamese)
    RadioButton rb_languages_activity_vietnamese;
    @BindView(R.id.rb_languages_activity_ko)
    RadioButton rb_languages_activity_ko;
    
    /**
     * The app language as read when the screen loads. The follow-system branch on confirm tests
     * the system language instead.
     */
    Locale locale;
    /**
     * Result of the last MultiLanguages setter call. It stays false when no radio button is
     * checked: the inner switch then matches no case, so confirm just finishes.
     */
    boolean restart = false;
    /**
     * Mirrors the "isFollow" value in spCache. data() loads it, and every confirm branch writes it
     * back before the locale is applied.
     */
    boolean isFollow = false;
    
    @Override
    protected int getContentView() {
        return R.layout.languages_activity;
    }
    
    @Override
    protected void init() {
        setAppLeftDrawable(R.drawable.back);
        setAppTitle(getString(R.string.setting_fragment_item_language));
        
    }
    
    @Override
    protected void data() {
        locale = MultiLanguages.getAppLanguage();
        
        // The assignment inside the condition both loads the cached flag into isFollow and tests
        // it. The default is false, so a first visit selects a button by app locale instead.
        if (isFollow = spCache.get("isFollow", false)) {
            rb_languages_activity_following_system.setChecked(true);
        } else {
            // 判断当前语系是否属于简体中文
            if (MultiLanguages.equalsCountry(locale, Locale.CHINA)) {
                rb_languages_activity_simplified_chinese.setChecked(true);
            }
            // 判断当前语系是否属于繁体中文
            else if (MultiLanguages.equalsCountry(locale, Locale.TAIWAN)) {
                rb_languages_activity_traditional_chinese.setChecked(true);
            }
            // 判断当前语系是否属于英文
            else if (MultiLanguages.equalsLanguage(locale, Locale.ENGLISH)) {
                rb_languages_activity_english.setChecked(true);
            } else if (MultiLanguages.equalsLanguage(locale, new Locale("RU"))) {
                rb_languages_activity_russian.setChecked(true);
            } else if (MultiLanguages.equalsLanguage(locale, new Locale("vi"))) {
                rb_languages_activity_vietnamese.setChecked(true);
            } else if (MultiLanguages.equalsLanguage(locale, new Locale("ko"))) {
                rb_languages_activity_ko.setChecked(true);
            } else {
                rb_languages_activity_english.setChecked(true);
            }
        }
    }
    
    @OnClick({R.id.tv_cancel, R.id.tv_determine})
    @Override
    protected void click(View v) {
        // Cancel returns before any spCache write or locale change, so the stored choice is
        // untouched.
        switch (v.getId()) {
            case R.id.tv_cancel -> {
                finish();
            }
            case R.id.tv_determine -> {
                // Each branch sets restart from the MultiLanguages setter it calls. There is no
                // default branch, so an unchecked group (id -1) leaves restart false.
                switch (ra_languages_activity.getCheckedRadioButtonId()) {
                    case R.id.rb_languages_activity_following_system -> {
                        isFollow = true;
                        // The flag is saved even when the system language is unsupported and the
                        // app is pinned to English below. The next visit therefore still shows
                        // follow-system checked.
                        spCache.put("isFollow", isFollow);
                        
                        // Following the system is applied only if the system locale is one of the
                        // six offered; any other locale pins the app to English.
                        Locale systemLocale = MultiLanguages.getSystemLanguage();
                        if (MultiLanguages.equalsCountry(systemLocale, Locale.CHINA)
                                || MultiLanguages.equalsCountry(systemLocale, Locale.TAIWAN)
                                || MultiLanguages.equalsLanguage(systemLocale, Locale.ENGLISH)
                                || MultiLanguages.equalsLanguage(systemLocale, new Locale("RU"))
                                || MultiLanguages.equalsLanguage(systemLocale, new Locale("vi"))
                                || MultiLanguages.equalsLanguage(systemLocale, new Locale("ko"))) {
                            // 设置成跟随系统的语言
                            restart = MultiLanguages.setSystemLanguage(mContext);
                        } else {
                            // 设置应用语言类型
                            restart = MultiLanguages.setAppLanguage(mContext, Locale.ENGLISH);
                        }
                    }
                    case R.id.rb_languages_activity_simplified_chinese -> {
                        // Each fixed-language branch clears the flag, so the next visit selects a
                        // button by app locale rather than follow-system.
                        isFollow = false;
                        spCache.put("isFollow", isFollow);
                        
                        // 设置应用语言类型
                        restart = MultiLanguages.setAppLanguage(mContext, Locale.CHINA);
                    }
                    case R.id.rb_languages_activity_traditional_chinese -> {
                        isFollow = false;
                        spCache.put("isFollow", isFollow);
                        
                        // 设置应用语言类型
                        restart = MultiLanguages.setAppLanguage(mContext, Locale.TAIWAN);
                    }
                    case R.id.rb_languages_activity_english -> {
                        isFollow = false;
                        spCache.put("isFollow", isFollow);
                        
                        // 设置应用语言类型
                        restart = MultiLanguages.setAppLanguage(mContext, Locale.ENGLISH);
                    }
                    case R.id.rb_languages_activity_russian -> {
                        isFollow = false;
                        spCache.put("isFollow", isFollow);
                        // 设置应用语言类型
                        restart = MultiLanguages.setAppLanguage(mContext, new Locale("RU"));
                    }
                    case R.id.rb_languages_activity_vietnamese -> {
                        isFollow = false;
                        spCache.put("isFollow", isFollow);
                        
                        // 设置应用语言类型
                        restart = MultiLanguages.setAppLanguage(mContext, new Locale("vi"));
                    }
                    case R.id.rb_languages_activity_ko -> {
                        isFollow = false;
                        spCache.put("isFollow", isFollow);
                        
                        // 设置应用语言类型
                        restart = MultiLanguages.setAppLanguage(mContext, new Locale("ko"));
                    }
                }
                
                // If the setter returned true, MainActivity is started and this activity is closed
                // through activityManagerUtil. If it returned false, the screen only finishes and
                // nothing is relaunched.
                if (restart) {
                    // 重新启动主界面
                    startActivity(MainActivity.class);
                    activityManagerUtil.finishActivity(mActivity);
                } else {
                    finish();
                }
            }
        }
    }
}
