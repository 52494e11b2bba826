/*
 * Serializable holder for one version-update record; every field is public and may be null,
 * including the numeric id.
 */
package com.lanvelia.zylm.ui.entity;

import java.io.Serializable;

/**
 * 版本更新
 */
public class UpdateEntity implements Serializable {

    public Integer id;
    public String versionName;
    public String minVersion;
    public String newVersion;
    public String updateDescription;
    public String forceUpdate;
    public String createAt;
    public String apkUrl;

}
