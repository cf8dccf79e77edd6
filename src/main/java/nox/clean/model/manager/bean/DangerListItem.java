package nox.clean.model.manager.bean;

import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * A row of the security-scan result list; its id tells the row kind ("virus_item", "permission"...).
 */
public class DangerListItem {
    private String id;
    private String title;
    private String subTitle;
    private String content;
    private String num;
    private Drawable drawable;
    private List<Drawable> drawables;
    private Drawable itemBg;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public void setDrawables(List<Drawable> drawables) {
        this.drawables = drawables;
    }

    public void setItemBg(Drawable itemBg) {
        this.itemBg = itemBg;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getNum() {
        return num;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public List<Drawable> getDrawables() {
        return drawables;
    }

    public Drawable getItemBg() {
        return itemBg;
    }
}
