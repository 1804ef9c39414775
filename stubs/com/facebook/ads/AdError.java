// Stand-in for the Facebook Audience Network error that a failed ad load reports.
package com.facebook.ads;

public class AdError {
}
