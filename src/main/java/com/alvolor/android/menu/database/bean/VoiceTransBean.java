/*
 * A Room row of the voice translation table. Room reads it through the no-argument constructor and
 * setters, and app code builds it through the six-argument constructor, which takes the id from
 * the caller. Unlike the history and favourite tables, it has no timestamp column.
 */
package com.alvolor.android.menu.database.bean;

import androidx.annotation.Keep;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One voice translation bubble (table voice_trans_table); isLeft tells which side spoke. The play
 * flags are screen state only.
 */
@Keep
@Entity(tableName = "voice_trans_table")
public class VoiceTransBean {

    /**
     * Room treats 0 as unset and lets the database assign the id; any other value passed to the
     * constructor is used as the key itself.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private long id;

    @ColumnInfo(name = "src_code")
    private String srcCode;

    @ColumnInfo(name = "dst_code")
    private String dstCode;

    @ColumnInfo(name = "src_content")
    private String srcContent;

    @ColumnInfo(name = "dst_content")
    private String dstContent;

    /**
     * SQLite has no boolean type, so Room stores this as 0 or 1.
     */
    @ColumnInfo(name = "is_left")
    private boolean isLeft;

    /**
     * Not a column, so it is false on every object Room loads.
     */
    @Ignore
    private boolean isPlaying;

    @Ignore
    private boolean isDowning;

    @Ignore
    private boolean isPendPlay;

    public VoiceTransBean() {
    }

    @Ignore
    public VoiceTransBean(long id, String srcCode, String dstCode, String srcContent, String dstContent, boolean isLeft) {
        this.id = id;
        this.srcCode = srcCode;
        this.dstCode = dstCode;
        this.srcContent = srcContent;
        this.dstContent = dstContent;
        this.isLeft = isLeft;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public String getDstCode() {
        return dstCode;
    }

    public void setDstCode(String dstCode) {
        this.dstCode = dstCode;
    }

    public String getSrcContent() {
        return srcContent;
    }

    public void setSrcContent(String srcContent) {
        this.srcContent = srcContent;
    }

    public String getDstContent() {
        return dstContent;
    }

    public void setDstContent(String dstContent) {
        this.dstContent = dstContent;
    }

    public boolean isLeft() {
        return isLeft;
    }

    public void setLeft(boolean left) {
        isLeft = left;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public boolean isDowning() {
        return isDowning;
    }

    public void setDowning(boolean downing) {
        isDowning = downing;
    }

    public boolean isPendPlay() {
        return isPendPlay;
    }

    public void setPendPlay(boolean pendPlay) {
        isPendPlay = pendPlay;
    }

    @Override
    public String toString() {
        // Includes both texts and the side flag.
        return "VoiceTransBean{id=" + id + ", srcCode='" + srcCode + "', dstCode='" + dstCode
                + "', srcContent='" + srcContent + "', dstContent='" + dstContent + "', isLeft=" + isLeft + "}";
    }
}
