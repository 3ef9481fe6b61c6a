/*
 * Dagger members injector that sets a DrawerActivity's apiService from an Api provider. The
 * instance method rejects a null activity, while the static variant assigns directly with no null
 * check. The provider is queried anew on each injection.
 */
package com.selrania.drawer;

import app.api.Api;
import dagger.MembersInjector;
import javax.inject.Provider;

	public final class DrawerActivityMembersInjector implements MembersInjector<DrawerActivity> {
	  private final Provider<Api> apiServiceProvider;

	  public DrawerActivityMembersInjector(Provider<Api> apiServiceProvider) {  
	    this.apiServiceProvider = apiServiceProvider;
	  }

	  public static MembersInjector<DrawerActivity> create(Provider<Api> apiServiceProvider) {  
	      return new DrawerActivityMembersInjector(apiServiceProvider);
	  }

	  @Override
	  public void injectMembers(DrawerActivity instance) {  
	    if (instance == null) {
	      throw new NullPointerException("Cannot inject members into a null reference");
	    }
	    instance.apiService = apiServiceProvider.get();
	  }

	  public static void injectMembers(DrawerActivity instance, Provider<Api> apiServiceProvider) {  
	    instance.apiService = apiServiceProvider.get();
	  }
	}
