/*
 * Gson model of the getCMS reply. Field names match the JSON keys exactly, only data.CMS_Content
 * is read, and keys missing from the reply leave fields null.
 */
package com.alberio.punjabisongs.Dmodel;

/**
 * The getCMS reply: {"result":"1","data":{"CMS_Content":"1"}}.
 */
public class DStatus {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String CMS_Content;

        public String getCMS_Content() {
            return CMS_Content;
        }
    }
}
