/*
 * Base class for beans that LitePal can persist and that are also Serializable, whose toString
 * renders the whole object as JSON through fastjson.
 */
package com.melririx.walltrend.bean.call;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class BaseLitePalSupport extends LitePalSupport implements Serializable {



    @Override
    public String toString() {
        return JSON.toJSON(this).toString();
    }
}
