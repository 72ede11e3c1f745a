// Stand-in for the record plugin's capture pump, as its session names it.
package db;

public class Pump {
}
