/*
 * Empty Serializable base type that adds only the serialization marker to subclasses.
 */
package com.talrodor.changshaanpei.database;

import java.io.Serializable;

public class BaseBean implements Serializable {
}
