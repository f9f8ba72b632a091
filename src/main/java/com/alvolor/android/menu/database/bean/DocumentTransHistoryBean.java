/*
 * A Room row of the document history table. Room fills it through the no-argument constructor and
 * the setters when reading, while the other constructor is for app code creating a new record and
 * stamps it with the current time. Fields map to columns by the names in @ColumnInfo, so a field
 * can be renamed freely, but a column name cannot change without changing the table. @Keep stops
 * shrinking from renaming or removing these members.
 */
package com.alvolor.android.menu.database.bean;

import androidx.annotation.Keep;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One translated document (table document_trans_history_table): the source file's name, the
 * result's download URL and file name.
 */
@Keep
@Entity(tableName = "document_trans_history_table")
public class DocumentTransHistoryBean {

    @ColumnInfo(name = "src_code")
    private String srcCode;

    @ColumnInfo(name = "dst_code")
    private String dstCode;

    @ColumnInfo(name = "src_content")
    private String srcContent;

    @ColumnInfo(name = "dst_content")
    private String dstContent;

    @ColumnInfo(name = "dst_download_url")
    private String dstDownloadUrl;

    @ColumnInfo(name = "filename")
    private String filename;

    @ColumnInfo(name = "dst_filename")
    private String dst_filename;

    /**
     * Stays 0 until the row is inserted. The insert binds 0 as NULL so SQLite picks the id, and
     * any other value replaces the row with that id.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private long id;

    /**
     * The DAO sorts on this newest first, with id breaking ties between rows saved in the same
     * millisecond.
     */
    @ColumnInfo(name = "timestamp")
    private long timestamp;

    public DocumentTransHistoryBean() {
    }

    @Ignore
    public DocumentTransHistoryBean(String srcCode, String dstCode, String srcContent, String dstContent,
                                    String dstDownloadUrl, String filename, String dst_filename) {
        this.srcCode = srcCode;
        this.dstCode = dstCode;
        this.srcContent = srcContent;
        this.dstContent = dstContent;
        this.dstDownloadUrl = dstDownloadUrl;
        this.filename = filename;
        this.dst_filename = dst_filename;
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

    public String getDstDownloadUrl() {
        return dstDownloadUrl;
    }

    public void setDstDownloadUrl(String dstDownloadUrl) {
        this.dstDownloadUrl = dstDownloadUrl;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getDst_filename() {
        return dst_filename;
    }

    public void setDst_filename(String dst_filename) {
        this.dst_filename = dst_filename;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        // Leaves out srcContent, dstContent and dstDownloadUrl.
        return "DocumentTransHistoryBean{id=" + id + ", filename='" + filename + "', dst_filename='" + dst_filename
                + "', srcCode='" + srcCode + "', dstCode='" + dstCode + "', timestamp=" + timestamp + "}";
    }
}
