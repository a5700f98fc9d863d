package com.renvivik.happyminds.data;

import java.util.ArrayList;

public class Singleton {
	
	/**
	 * Built when the class loads, so getInstance never returns null and needs no lock.
	 */
	private static Singleton singleton = new Singleton();
    
    /* A private Constructor prevents any other 
     * class from instantiating.
     */
    private Singleton() { }

    /* Static 'instance' method */
    public static Singleton getInstance( ) {
       return singleton;
    }

	public FriendBean friendBean=new FriendBean();
	public JobsListBean jobsListBean=new JobsListBean();

	public ArrayList<JobsListBean> jobsListBeanArrayList=new ArrayList<>();
	public ArrayList<FriendBean> friendBeanArrayList=new ArrayList<>();

	/**
	 * Null until some caller assigns it.
	 */
	public Storage storage;
}
