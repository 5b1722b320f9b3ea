/*
 * A serializable news item whose fields are all strings, so the whole item can travel in intent
 * extras: as an ArrayList into AppStart and as the bean extra into NewsContentActivity. title,
 * logo, regtime and des feed the list rows. content holds HTML that NewsContentActivity renders.
 * chid and chid1 select per-channel row variants in the tests.
 */
package tsou.lib.bean;

import java.io.Serializable;

/**
 * 新闻列表的一项
 */
public class NewsListBean implements Serializable {
    private String iid;
    private String title;
    private String logo;
    private String chid;
    private String chid1;
    private String des;
    private String regtime;
    private String content;

    public String getIid() { return iid; }
    public void setIid(String iid) { this.iid = iid; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getLogo() { return logo; }
    public void setLogo(String logo) { this.logo = logo; }
    public String getChid() { return chid; }
    public void setChid(String chid) { this.chid = chid; }
    public String getChid1() { return chid1; }
    public void setChid1(String chid1) { this.chid1 = chid1; }
    public String getDes() { return des; }
    public void setDes(String des) { this.des = des; }
    public String getRegtime() { return regtime; }
    public void setRegtime(String regtime) { this.regtime = regtime; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
}
