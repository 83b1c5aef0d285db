/*
 * Holds one version record, including change notes and the file path used for downloading.
 */
package com.talrodor.changshaanpei.version.entity;

public class UpdateInfoEntity {
   public String systemUuid;
   public String systemName;
   public String versionName;
   public String versionNumber;
   public String iterationContent;
   public String filePath;
}
