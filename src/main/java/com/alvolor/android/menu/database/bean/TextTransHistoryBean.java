/*
 * A Room row of the text history table. Room reads rows through the no-argument constructor and
 * the setters, and app code makes a new entry through the four-string constructor, which stamps
 * the current time. historyId is the table's auto-numbered key, and a favourite made from this row
 * copies it into its own history_id column.
 */
package com.alvolor.android.menu.database.bean;

import androidx.annotation.Keep;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One saved text translation (table text_trans_history_table). The play flags are screen state
 * only and are not stored.
 */
@Keep
@Entity(tableName = "text_trans_history_table")
public class TextTransHistoryBean {

    @ColumnInfo(name = "src_code")
    private String srcCode;

    @ColumnInfo(name = "dst_code")
    private String dstCode;

    @ColumnInfo(name = "src_content")
    private String srcContent;

    @ColumnInfo(name = "dst_content")
    private String dstContent;

    /**
     * Stays 0 until insert. Room's auto-generate treats 0 as unset, so a new object gets the next
     * free id.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "history_id")
    private long historyId;

    /**
     * Milliseconds from System.currentTimeMillis when built by the content constructor, otherwise
     * the stored value.
     */
    @ColumnInfo(name = "timestamp")
    private long timestamp;

    @Ignore
    private boolean isPlaying;

    @Ignore
    private boolean isDowning;

    @Ignore
    private boolean isPendPlay;

    public TextTransHistoryBean() {
    }

    @Ignore
    public TextTransHistoryBean(String srcCode, String dstCode, String srcContent, String dstContent) {
        this.srcCode = srcCode;
        this.dstCode = dstCode;
        this.srcContent = srcContent;
        this.dstContent = dstContent;
        this.timestamp = System.currentTimeMillis();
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

    public long getHistoryId() {
        return historyId;
    }

    public void setHistoryId(long historyId) {
        this.historyId = historyId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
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
        // Includes the full source and translated text.
        return "TextTransHistoryBean{srcCode='" + srcCode + "', dstCode='" + dstCode
                + "', srcContent='" + srcContent + "', dstContent='" + dstContent
                + "', historyId=" + historyId + ", timestamp=" + timestamp + "}";
    }
}
