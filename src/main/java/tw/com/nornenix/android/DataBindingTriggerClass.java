/*
 * Declares an empty public class with no members.
 */
package tw.com.nornenix.android;

public class DataBindingTriggerClass {
}
