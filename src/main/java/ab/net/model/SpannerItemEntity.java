/*
 * Serializable item for a dropdown list: a name, a code, two independent boolean flags and an
 * optional list of AreaNode children. Setters return this for chaining.
 */
package ab.net.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 下拉框 的数据保存
 */
public class SpannerItemEntity implements Serializable {

    /**
     * Stays null until setChild is called, unlike the string fields, which start empty; callers
     * reading it must handle null.
     */
    private ArrayList<AreaNode> child;
    private String name = "";
    private String code = "";
    /**
     * Kept separately from checked; no method here ties the two flags together.
     */
    private boolean changed = false;
    private boolean checked =false;

    public SpannerItemEntity() { }

    public ArrayList<AreaNode> getChild() {
        return child;
    }

    public SpannerItemEntity setChild(ArrayList<AreaNode> child) {
        this.child = child;
        return this;
    }

    public boolean isChecked() {
        return  checked;
    }


    public SpannerItemEntity setChecked(boolean checked) {
        this.checked = checked;
        return  this;
    }


    public boolean isChanged() {
        return changed;
    }

    public SpannerItemEntity setChanged(boolean changed) {
        this.changed = changed;
        return  this;
    }

    public String getName() {
        return name;
    }

    public SpannerItemEntity setName(String name) {
        this.name = name;
        return this;
    }

    public String getCode() {
        return code;
    }

    public SpannerItemEntity setCode(String code) {
        this.code = code;
        return this;
    }

}
