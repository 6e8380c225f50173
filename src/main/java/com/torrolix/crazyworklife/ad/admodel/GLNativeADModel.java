/*
 * Wraps native ads from different sources into one list-item type so that a multi-type list can
 * show them together. The two static factories tag each ad with its source string. getItemType
 * turns that string into the view type the list uses to pick a layout. The raw ad is kept as an
 * Object, which a reader must cast according to getAdFrom.
 */
package com.torrolix.crazyworklife.ad.admodel;

import com.torrolix.crazyworklife.base.bean.glad.GLNativeBean;
import com.torrolix.crazyworklife.base.bean.multi.BaseMultiBean;
import com.facebook.ads.NativeAd;

import java.util.ArrayList;
import java.util.List;

public class GLNativeADModel extends BaseMultiBean {
    private String adFrom;
    private String adId;
    private Object ad;

    /**
     * Each NativeAd becomes one model, in the same order. An empty list gives an empty list, and
     * adId is always left as an empty string.
     */
    public static List<GLNativeADModel> transFromFaceBookNativeAds(List<NativeAd> nativeAds) {
        List<GLNativeADModel> models = new ArrayList<>();
        for (NativeAd nativeAd : nativeAds) {
            GLNativeADModel model = new GLNativeADModel();
            model.setAd(nativeAd);
            model.setAdFrom("GLADFromFaceBook");
            model.setAdId("");
            models.add(model);
        }
        return models;
    }

    public static List<GLNativeADModel> transFromGallopNativeAds(List<GLNativeBean.Ad> gallopAds) {
        List<GLNativeADModel> models = new ArrayList<>();
        for (GLNativeBean.Ad gallopAd : gallopAds) {
            GLNativeADModel model = new GLNativeADModel();
            model.setAd(gallopAd);
            model.setAdFrom("GLADFromGallop");
            model.setAdId("");
            models.add(model);
        }
        return models;
    }

    public Object getAd() {
        return ad;
    }

    public String getAdFrom() {
        return adFrom;
    }

    public String getAdId() {
        return adId;
    }

    @Override
    public int getItemType() {
        // adFrom must be set before this is called, because switching on a null String throws
        // NullPointerException. Any unrecognised source maps to 16.
        switch (adFrom) {
            case "GLADFromFaceBook":
                return 32;
            case "GLADFromGallop":
                return 64;
            case "GLADFromMintegral":
                return 48;
            default:
                return 16;
        }
    }

    public void setAd(Object ad) {
        this.ad = ad;
    }

    public void setAdFrom(String adFrom) {
        this.adFrom = adFrom;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }
}
