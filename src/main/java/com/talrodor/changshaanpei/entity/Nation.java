/*
 * Empty class with no fields or methods, so an instance carries no data beyond its type.
 */
package com.talrodor.changshaanpei.entity;

public class Nation {
}
