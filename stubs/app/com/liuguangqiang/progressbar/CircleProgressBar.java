/*
 * Stand-in for the CircleProgressBar view of an outside progress-bar library that no registry
 * serves. The app only declares a field of this type (SentenseDGApi) and never uses it.
 */
package com.liuguangqiang.progressbar;

public class CircleProgressBar {
}
