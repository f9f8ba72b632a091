/*
 * A Room row of the favourites table. Room reads it through the no-argument constructor and
 * setters, and app code creates it through the two other constructors, which stamp the current
 * time. collectId is the table's own key, numbered apart from the history table's history_id. The
 * three boolean flags are @Ignore, so they are false in every freshly loaded object and last only
 * as long as that object.
 */
package com.alvolor.android.menu.database.bean;

import androidx.annotation.Keep;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One favourite (table text_trans_collect_table). historyId names the history row it was made
 * from, or is null; it is not a foreign key. The play flags are screen state only.
 */
@Keep
@Entity(tableName = "text_trans_collect_table")
public class TextTransCollectBean {

    @ColumnInfo(name = "src_code")
    private String srcCode;

    @ColumnInfo(name = "dst_code")
    private String dstCode;

    @ColumnInfo(name = "src_content")
    private String srcContent;

    @ColumnInfo(name = "dst_content")
    private String dstContent;

    /**
     * Stays 0 until the favourite is inserted and the database assigns an id.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "collect_id")
    private long collectId;

    /**
     * A boxed Long so the column can hold NULL for a favourite with no history row behind it.
     */
    @ColumnInfo(name = "history_id")
    private Long historyId;

    /**
     * Set only by the constructors that take content; rows read back get the stored value.
     */
    @ColumnInfo(name = "timestamp")
    private long timestamp;

    @Ignore
    private boolean isPlaying;

    @Ignore
    private boolean isDowning;

    @Ignore
    private boolean isPendPlay;

    public TextTransCollectBean() {
    }

    /**
     * timestamp is the moment the favourite is made, not the time of the translation it copies.
     */
    @Ignore
    public TextTransCollectBean(String srcCode, String dstCode, String srcContent, String dstContent, Long historyId) {
        this.srcCode = srcCode;
        this.dstCode = dstCode;
        this.srcContent = srcContent;
        this.dstContent = dstContent;
        this.historyId = historyId;
        this.timestamp = System.currentTimeMillis();
    }

    /** A favourite made from a history row, keeping that row's id. */
    @Ignore
    public TextTransCollectBean(TextTransHistoryBean history) {
        // The history id is a primitive long boxed here, so this path never stores null. A history
        // object not yet inserted still has id 0 and gives historyId 0.
        this(history.getSrcCode(), history.getDstCode(), history.getSrcContent(), history.getDstContent(),
                history.getHistoryId());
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

    public long getCollectId() {
        return collectId;
    }

    public void setCollectId(long collectId) {
        this.collectId = collectId;
    }

    public Long getHistoryId() {
        return historyId;
    }

    public void setHistoryId(Long historyId) {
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
        // Prints every stored column but leaves out the play flags.
        return "TextTransCollectBean{srcCode='" + srcCode + "', dstCode='" + dstCode
                + "', srcContent='" + srcContent + "', dstContent='" + dstContent
                + "', collectId=" + collectId + ", historyId=" + historyId + ", timestamp=" + timestamp + "}";
    }
}
