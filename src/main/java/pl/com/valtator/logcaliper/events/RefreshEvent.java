/*
 * Empty class with no fields or methods; its instances carry no data.
 */
package pl.com.valtator.logcaliper.events;

public class RefreshEvent {
}
