/*
 * Search suggestion reply whose data holds a plain list of suggestion strings, filled by Gson by
 * field name.
 */
package com.pribevan.app.bean;

import com.pribevan.app.bean.base.ResponseBase;

import java.io.Serializable;
import java.util.List;

/**
 * 搜索联想词
 */
public class AutoComplete extends ResponseBase<AutoComplete.DataBean> {

    public static class DataBean implements Serializable {
        public List<String> list;
    }
}
