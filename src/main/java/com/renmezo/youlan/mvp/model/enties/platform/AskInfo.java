/*
 * Holds one community question with its answer, and formats fields for display: the creation time
 * goes through DateUtils, and the introduction is prefixed by a coloured job name.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import android.text.Html;
import android.text.Spanned;

import com.renmezo.youlan.util.DateUtils;

public class AskInfo {
    public String name, company_code,content;
    public long create_time;
    public String abbreviation;//公司简称
    public String introduction;//个人介绍
    public String title;//个人职位
    public String jobname;//岗位
    public String job_type;//1悬赏， 0代表普通职位
    public String getTitle() {
        return title;
    }
    /**
     * Adds a trailing space so the job name stands apart from the introduction that follows it.
     * Null gives "" with no space.
     */
    public String getJobname() {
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
    /**
     * Wraps the job name in a font tag coloured #26c4b6 and follows it with the introduction.
     * Html.fromHtml turns this markup into styled text.
     */
    public Spanned getIntroduction() {
        return Html.fromHtml("<font color='#26c4b6'>" +  getJobname() + "</font>" + introduction);
    }
    /**
     * A null content means there is no answer yet, so the getter shows "尚未回复" (not yet replied).
     */
    public String getContent() {
        return content == null ? "尚未回复" : content;
    }

    public String getJob_type() {
        return job_type;
    }
}
