/*
 * Contract with one method that returns summary text for a given Preference.
 */
package app.preference;

import androidx.preference.Preference;

public interface SummaryProvider {
    CharSequence getSummary(Preference pref);
}
