/*
 * Standalone demonstration of ArrayBlockingQueue blocking with a capacity of two: one thread puts
 * six strings, sleeping five seconds before each put, while another thread takes six. The taker
 * starts first and waits in take until each string arrives, so each "Poped" line follows its
 * "Pushed" line at about five-second intervals. Both threads end after the sixth string, and an
 * interrupt is printed and the thread continues.
 */
package com.nokia.oss.mofcli.client.listener;

import java.util.concurrent.ArrayBlockingQueue;

public class TryBlockingArrayQue {
    
    private static ArrayBlockingQueue <String > que = new ArrayBlockingQueue<>(2);
    
    

    public static void main(String[] args) {
        que.remainingCapacity();
        Thread enquer = new Thread(new Runnable(){

            @Override
            public void run() {
               push("1");
               push("2");
               push("3");
               push("4");
               push("5");
               push("6");
            }});
        
        Thread dequeer = new Thread(new Runnable(){

            @Override
            public void run() {
               
                pop( );  
                pop( );
                pop( );
                pop( );
                pop( );
                pop( );
            }});
        dequeer.start();
        enquer.start();
    }
    private static void push(String s ){
        System.out.println("Pushing String "+s);
        try {
            Thread.sleep(5000);
        } catch (InterruptedException e1) {
            e1.printStackTrace();
        }
        try {
            que.put(s);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        
        System.out.println("Pushed String "+ s);
    }  
    
    private static void pop( ){
        String removed =null;
        try {
            removed = que.take();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        System.out.println("Poped String "+removed) ;
    }

}
