/*
 * Entity pairing a type code with a URL.
 */
package com.tencent.tmgp.ylonline.data;

import com.tencent.tmgp.ylonline.persistence.BaseEntity;

public class VerCard extends BaseEntity {
	public int type;
	public String url;
}
