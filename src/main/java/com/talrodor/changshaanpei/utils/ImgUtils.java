package com.talrodor.changshaanpei.utils;

/**
 * Image file helpers for uploads that carry the picture as text.
 */
public class ImgUtils {

    /**
     * The bytes of the image file at path as Base64 (no line breaks), or null when the file can't
     * be read.
     */
    public static String imageToBase64(String path) {
        return Base64toString.imageToBase64(path);
    }
}
