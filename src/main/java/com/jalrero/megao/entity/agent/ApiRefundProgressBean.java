/*
 * Carries an after-sale's progress as steps, each with a title, content and a time kept as a
 * string.
 */
package com.jalrero.megao.entity.agent;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

import java.util.List;

/**
 * The server's answer in the api2 envelope: an after-sale's steps, oldest first.
 */
public class ApiRefundProgressBean extends ApiBeanAbstact {
    /**
     * Data is the list itself, not an object wrapping one, and stays null unless the answer
     * supplies it.
     */
    private List<Step> data;

    public List<Step> getData() {
        return data;
    }

    public static class Step {
        private String title;
        private String content;
        private String time;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }
    }
}
