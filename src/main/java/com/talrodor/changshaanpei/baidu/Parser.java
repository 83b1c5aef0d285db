package com.talrodor.changshaanpei.baidu;

import com.baidu.idl.face.api.exception.FaceException;

/**
 * Turns the JSON text of a face-cloud reply into a result object.
 */
public interface Parser<T> {
    T parse(String json) throws FaceException;
}
