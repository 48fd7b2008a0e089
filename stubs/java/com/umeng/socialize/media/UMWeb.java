// Stand-in for the not-served Umeng share service: a web page to share (the stand-in share only
// needs it to be there).
package com.umeng.socialize.media;

public class UMWeb {
    public UMWeb(String url) {}

    public void setTitle(String title) {}

    public void setDescription(String description) {}

    public void setThumb(UMImage thumb) {}
}
