/*
 * Stand-in for the SwipeBackLayout view of an outside swipe-back library that no registry
 * serves. The app only declares a field of this type (SentenseDGApi) and never uses it.
 */
package swipeback;

public class SwipeBackLayout {
}
