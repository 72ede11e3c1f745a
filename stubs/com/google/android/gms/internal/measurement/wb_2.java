// Stand-in for the Phenotype GmsClient; Play services hands it in.
package com.google.android.gms.internal.measurement;

public abstract class wb_2 extends client.BaseClient {
}
