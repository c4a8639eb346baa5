/*
 * Update reply with the download url and int version code nested in update_info, plus a separate
 * welfare_url string.
 */
package com.pribevan.app.bean;

import java.io.Serializable;

/**
 * 更新信息, 以 JSON 存在偏好设置 update_info 中
 */
public class UpdateInfo implements Serializable {
    public UpdateInfoBean update_info;
    public String welfare_url;

    public static class UpdateInfoBean implements Serializable {
        public String url;
        public int ver_code;
    }
}
