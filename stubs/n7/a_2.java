// Stand-in for Play services' AbstractSafeParcelable under its renamed name (safeparcel.AbstractSafeParcelable).
package n7;

public abstract class a_2 extends safeparcel.AbstractSafeParcelable {
}
