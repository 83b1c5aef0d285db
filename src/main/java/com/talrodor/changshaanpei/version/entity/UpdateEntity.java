/*
 * Wraps one version-check reply: a status code, a message and the version payload.
 */
package com.talrodor.changshaanpei.version.entity;

public class UpdateEntity {
   public int code;
   public String msg;
   public UpdateInfoEntity data;
}
