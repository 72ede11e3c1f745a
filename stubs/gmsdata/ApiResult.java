// Stand-in for a Play services Result.
package gmsdata;

public class ApiResult {
}
