/*
 * Holds one question entry filled from response data, and turns raw values into display text: a
 * formatted timestamp, a placeholder when there is no reply, and an introduction styled with the
 * job name in front.
 */
package com.bm.recruit.mvp.model.enties.platform;

import android.text.Html;
import android.text.Spanned;

import com.bm.recruit.util.DateUtils;

public class AskInfo {

    public String title;
    public String jobname;
    public String name;
    public long create_time;
    public String abbreviation;
    public String job_type;
    public String introduction;
    public String content;

    public String getTitle() {
        return title;
    }

    public String getJobname() {
        // Null becomes empty; otherwise a trailing space keeps the name apart from the
        // introduction that getIntroduction appends.
        return jobname == null ? "" : jobname + " ";
    }

    public String getName() {
        return name;
    }

    public String getCreate_time() {
        return DateUtils.formatMilliseconds(create_time, "yyyy.MM.dd  HH:mm");
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public Spanned getIntroduction() {
        // Wraps the job name in a colored font tag and appends the raw introduction, then parses
        // the whole string as HTML.
        return Html.fromHtml("<font color='#26c4b6'>" + getJobname() + "</font>"+introduction);
    }

    public String getContent() {
        return content == null ? "尚未回复" : content;
    }

    public String getJob_type() {
        return job_type;
    }
}
