/*
 * Base for serializable beans that supplies fallback text for missing values and a JSON view.
 */
package com.torrolix.crazyworklife.base.bean.cpu;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class BaseBean implements Serializable {
    /**
     * toJSONObject returns this same instance on every call, and it starts out empty.
     */
    protected JSONObject jsonObject=new JSONObject();
    public String isEmpty(String param){
        return TextUtils.isEmpty(param)?"unknown":param;
    }

    public JSONObject toJSONObject(){
        return jsonObject;
    };

    /**
     * Unlike the String overload, an empty CharSequence returns an empty string; only null gives
     * "unknown". A String argument selects the other overload.
     */
    public String isEmpty(CharSequence param) {
        if (param == null) {
            return "unknown";
        } else {
            return param.toString();
        }
    }
}
