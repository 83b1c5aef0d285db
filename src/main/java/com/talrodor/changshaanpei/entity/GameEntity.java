/*
 * Public string fields describing one game entry; even GameCount is stored as text.
 */
package com.talrodor.changshaanpei.entity;

public class GameEntity {

    public String ID;
    public String GameName;
    public String GameCount;
    public String GameUrl;
    public String GameImg;
    public String GameContent;
}
