/*
 * Holds one video entry as six plain strings, each with a getter and setter that store and return
 * the value unchanged, with no checks or copying.
 */
package com.alberio.punjabisongs.Dmodel;

public class DData {
    /**
     * Fields hold whatever the constructor or setters pass in, null included, and nothing here
     * fills in a default.
     */
    private String youtubevideo_image;
    private String youtubevideo_videourl;
    private String youtubevideo_videoid;
    private String youtubevideo_moviename;
    private String youtubevideo_name;
    private String youtubevideo_ID;

    /**
     * Arguments come in the order ID, movie name, name, image, video URL, video ID, which is not
     * the field order above; since all six are String, a swapped argument still compiles and lands
     * in the wrong field, so callers must keep exactly this order.
     */
    public DData(String youtubevideo_ID,String youtubevideo_moviename,String youtubevideo_name,String youtubevideo_image, String youtubevideo_videourl, String youtubevideo_videoid){
        this.youtubevideo_image=youtubevideo_image;
        this.youtubevideo_videourl=youtubevideo_videourl;
        this.youtubevideo_videoid=youtubevideo_videoid;
        this.youtubevideo_moviename=youtubevideo_moviename;
        this.youtubevideo_name=youtubevideo_name;
        this.youtubevideo_ID=youtubevideo_ID;
    }
    public String getYoutubevideo_image() {
        return youtubevideo_image;
    }

    public void setYoutubevideo_image(String youtubevideo_image) {
        this.youtubevideo_image = youtubevideo_image;
    }

    public String getYoutubevideo_videourl() {
        return youtubevideo_videourl;
    }

    public void setYoutubevideo_videourl(String youtubevideo_videourl) {
        this.youtubevideo_videourl = youtubevideo_videourl;
    }

    public String getYoutubevideo_videoid() {
        return youtubevideo_videoid;
    }

    public void setYoutubevideo_videoid(String youtubevideo_videoid) {
        this.youtubevideo_videoid = youtubevideo_videoid;
    }

    public String getYoutubevideo_moviename() {
        return youtubevideo_moviename;
    }

    public void setYoutubevideo_moviename(String youtubevideo_moviename) {
        this.youtubevideo_moviename = youtubevideo_moviename;
    }

    public String getYoutubevideo_name() {
        return youtubevideo_name;
    }

    public void setYoutubevideo_name(String youtubevideo_name) {
        this.youtubevideo_name = youtubevideo_name;
    }

    public String getYoutubevideo_ID() {
        return youtubevideo_ID;
    }

    public void setYoutubevideo_ID(String youtubevideo_ID) {
        this.youtubevideo_ID = youtubevideo_ID;
    }
}
