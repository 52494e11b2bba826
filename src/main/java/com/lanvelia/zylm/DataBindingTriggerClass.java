/*
 * Empty class with no members; the annotation silences unused warnings.
 */
package com.lanvelia.zylm;

@SuppressWarnings("unused")
public class DataBindingTriggerClass {
}
