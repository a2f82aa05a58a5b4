/*
 * Generates six bingo tickets for the human player, each 3 rows by 9 columns, from the numbers 1
 * to 90, and copies them into Global.ticketOne to ticketSix. The constructor shuffles each
 * column's number range. generateHumanTickets then marks the filled cells in an 18x9 grid, evens
 * the rows out toward five cells each, replaces each mark with the next shuffled number of its
 * column, sorts each column within a ticket and copies the rows out. Mark counts equal range
 * sizes: column 0 has 9 numbers and 9 marks, columns 1 to 7 have 10 each, column 8 has 11, 90
 * cells in all.
 */
package com.zenrarel.apps.pocketbingo.paid;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class TicketGenerator {

	private ArrayList<Integer> colOneMarking = new ArrayList<Integer>();
	private ArrayList<Integer> colTwoMarking = new ArrayList<Integer>(); 
	private ArrayList<Integer> colThreeMarking = new ArrayList<Integer>(); 
	private ArrayList<Integer> colFourMarking = new ArrayList<Integer>(); 
	private ArrayList<Integer> colFiveMarking  = new ArrayList<Integer>();
	private ArrayList<Integer> colSixMarking = new ArrayList<Integer>();
	private ArrayList<Integer> colSevenMarking = new ArrayList<Integer>();
	private ArrayList<Integer> colEightMarking = new ArrayList<Integer>();
	private ArrayList<Integer> colNineMarking = new ArrayList<Integer>();
	
	/**
	 * Rows 0 to 17 hold six tickets of three rows each, so a row's ticket is row/3. A cell is 0
	 * when empty, 1 while marked, and later a number from 1 to 90.
	 */
	private int[][] allTickets  = new int[18][9];
	ArrayList<Integer> numbersListOne;
	ArrayList<Integer>  numbersListTwo;
	ArrayList<Integer>  numbersListThree;
	ArrayList<Integer>  numbersListFour;
	ArrayList<Integer>  numbersListFive;
	ArrayList<Integer>  numbersListSix;
	ArrayList<Integer>  numbersListSeven;
	ArrayList<Integer>  numbersListEight;
	ArrayList<Integer>  numbersListNine;
	static ArrayList<Integer> rowsList;
	
	public TicketGenerator(){
		
		 numbersListOne = new ArrayList<Integer>();
		 numbersListTwo = new ArrayList<Integer>();
		 numbersListThree = new ArrayList<Integer>();
		 numbersListFour = new ArrayList<Integer>();
		 numbersListFive = new ArrayList<Integer>();
		 numbersListSix = new ArrayList<Integer>();
		 numbersListSeven = new ArrayList<Integer>();
		 numbersListEight = new ArrayList<Integer>();
		 numbersListNine = new ArrayList<Integer>();
		
		// Column 0 takes only 1 to 9, one fewer number than each middle column.
		for(int i=1;i<=9;i++)
		{
			numbersListOne.add(i);
		}
		Collections.shuffle(numbersListOne);
		
		for(int i=10;i<=19;i++)
		{
			numbersListTwo.add(i);
		}
		Collections.shuffle(numbersListTwo);
		
		for(int i=20;i<=29;i++)
		{
			numbersListThree.add(i);
		}
		Collections.shuffle(numbersListThree);
		
		for(int i=30;i<=39;i++)
		{
			numbersListFour.add(i);
		}
		Collections.shuffle(numbersListFour);
		
		for(int i=40;i<=49;i++)
		{
			numbersListFive.add(i);
		}
		Collections.shuffle(numbersListFive);
		
		for(int i=50;i<=59;i++)
		{
			numbersListSix.add(i);
		}
		Collections.shuffle(numbersListSix);
		
		for(int i=60;i<=69;i++)
		{
			numbersListSeven.add(i);
		}
		Collections.shuffle(numbersListSeven);
		
		for(int i=70;i<=79;i++)
		{
			numbersListEight.add(i);
		}
		Collections.shuffle(numbersListEight);
		
		
		// The last column runs from 80 to 90 inclusive, eleven numbers.
		for(int i=80;i<=90;i++)
		{
			numbersListNine.add(i);
		}
		Collections.shuffle(numbersListNine);
	}
	
	
	public void generateHumanTickets()
	{
		// Each column gets its own shuffled list of all 18 row indices, which later picks the rows
		// that receive that column's extra cells. These lists start empty only on the first call
		// on an instance.
		for(int i=0;i<18;i++)
		{
			colOneMarking.add(i);
			colTwoMarking.add(i);
			colThreeMarking.add(i);
			colFourMarking.add(i);
			colFiveMarking.add(i);
			colSixMarking.add(i);
			colSevenMarking.add(i);
			colEightMarking.add(i);
			colNineMarking.add(i);

		}
		
		Collections.shuffle(colOneMarking);
		Collections.shuffle(colTwoMarking);
		Collections.shuffle(colThreeMarking);
		Collections.shuffle(colFourMarking);
		Collections.shuffle(colFiveMarking);
		Collections.shuffle(colSixMarking);
		Collections.shuffle(colSevenMarking);
		Collections.shuffle(colEightMarking);
		Collections.shuffle(colNineMarking);
		

		for(int i=0;i<18;i++)
		{
			for(int j=0;j<9;j++)
			{
				allTickets[i][j]=0;
			}
		}

		
		// Gives every column of every ticket at least one cell: one random row among the ticket's
		// three (i+index, index 0 to 2) is marked, six marks per column. remove(new Integer(...))
		// removes by value, not by position, so that row can't be picked again by the extra-cell
		// loops below.
		for(int i=0;i<18;i+=3)
		{
			int index=new Random().nextInt(3);
			colOneMarking.remove(new Integer(i+index));
			allTickets[i+index][0]=1;//Setting the first column markings
		}

		for(int i=0;i<18;i+=3)
		{
			int index=new Random().nextInt(3);
			colTwoMarking.remove(new Integer(i+index));
			allTickets[i+index][1]=1;//Setting the second column markings
		}
		
		for(int i=0;i<18;i+=3)
		{
			int index=new Random().nextInt(3);
			colThreeMarking.remove(new Integer(i+index));
			allTickets[i+index][2]=1;//Setting the third column markings
		}
		
		for(int i=0;i<18;i+=3)
		{
			int index=new Random().nextInt(3);
			colFourMarking.remove(new Integer(i+index));
			allTickets[i+index][3]=1;//Setting the fourth column markings
		}
			
		for(int i=0;i<18;i+=3)
		{
			int index=new Random().nextInt(3);
			colFiveMarking.remove(new Integer(i+index));
			allTickets[i+index][4]=1;//Setting the fifth column markings 
		}
		
		for(int i=0;i<18;i+=3)
		{
			int index=new Random().nextInt(3);
			colSixMarking.remove(new Integer(i+index));
			allTickets[i+index][5]=1;//Setting the sixth column markings
		}
		
		for(int i=0;i<18;i+=3)
		{
			int index=new Random().nextInt(3);
			colSevenMarking.remove(new Integer(i+index));
			allTickets[i+index][6]=1;//Setting the seventh column markings 
		}
		
		for(int i=0;i<18;i+=3)
		{
			int index=new Random().nextInt(3);
			colEightMarking.remove(new Integer(i+index));
			allTickets[i+index][7]=1;//Setting the eighth column markings
		}
		
		for(int i=0;i<18;i+=3)
		{
			int index=new Random().nextInt(3);
			colNineMarking.remove(new Integer(i+index));
			allTickets[i+index][8]=1;//Setting the ninth column markings 
		}
		
		// Tops up each column to the size of its number range: 6+4 = 10 for columns 1 to 7. The
		// shuffled lists no longer hold already-marked rows, so each pick adds a new cell.
		for(int i=0;i<4;i++)
		{	
			allTickets[colTwoMarking.get(i)][1]=1;
			allTickets[colThreeMarking.get(i)][2]=1;
			allTickets[colFourMarking.get(i)][3]=1;
			allTickets[colFiveMarking.get(i)][4]=1;
			allTickets[colSixMarking.get(i)][5]=1;
			allTickets[colSevenMarking.get(i)][6]=1;
			allTickets[colEightMarking.get(i)][7]=1;
		}
		
		// Column 0 reaches 6+3 = 9 marks, matching the numbers 1 to 9.
		for(int i=0;i<3;i++)
		{
			allTickets[colOneMarking.get(i)][0]=1;
		}
		
		// Column 8 reaches 6+5 = 11 marks, matching the numbers 80 to 90.
		for(int i=0;i<5;i++)
		{
			allTickets[colNineMarking.get(i)][8]=1;
		}
		
		
		// 90 marks over 18 rows average exactly 5. This runs ten full passes that move cells from
		// rows above 5 to rows below 5. A move stays in the same column, so column totals, and
		// their match with the number lists, don't change.
		for (int p=0;p<10;p++)
		{
			for(int z=0;z<18;z++)
			{
				int cntr=0;
				for(int i=0;i<9;i++)
				{
					if(allTickets[z][i]==1)
					{
						cntr++;
					}	
				}
				if(cntr<5)
				{

					//Find a row with more than 5 filled cells and move to this row one of its cells
					//whose column is filled in at least two rows of that row's ticket
					//and is empty in this row
					for(int k=0;k<18;k++)
					{	
						int count1=0;
						boolean isCellMoved=false;
						for(int e=0;e<9;e++)
						{
							if(allTickets[k][e]==1)
								count1++;
						}
						if(count1>5){

							for(int l=0;l<9;l++)
							{
								// The column must be filled in at least two of the donor row's
								// three ticket rows. The donor is one of them, so its ticket still
								// keeps a cell in that column after the move. (k/3)*3 is the
								// ticket's first row, e.g. k=7 gives rows 6, 7 and 8.
								if ((allTickets[(k/3)*3][l]==1 && allTickets[(k/3)*3+1][l]==1) || (allTickets[(k/3)*3+1][l]==1 && allTickets[(k/3)*3+2][l]==1) || (allTickets[(k/3)*3][l]==1 && allTickets[(k/3)*3+2][l]==1))
								{
									// The receiving row must be empty in that column, so the move
									// adds a cell instead of overwriting one.
									if(allTickets[z][l]==0)
									{
										if(allTickets[k][l]==1){
											allTickets[z][l]=1;
											allTickets[k][l]=0;
											isCellMoved=true;
											break;
										}
									}
								}		
							}
							// Only one cell moves per short row per scan, and later passes handle
							// rows that are still short.
							if(isCellMoved){
								break;}	
						}
					}	
				}
			}
		}
		// Walks each column top to bottom and replaces each mark with the next number from that
		// column's shuffled list. Marks per column equal the list length, so every number is used
		// once.
		for(int i=0;i<9;i++)
		{
			int j=0;

			switch(i)
			{

			case 0:
				int k=0;
				for(j=0;j<18;j++)
				{
					if(allTickets[j][i]==1)
					{
						allTickets[j][i]=numbersListOne.get(k++);
					}
				}
				break;
			case 1:
				
				k=0;
				for(j=0;j<18;j++)
				{
					if(allTickets[j][i]==1)
					{
						allTickets[j][i]=numbersListTwo.get(k++);
					}
				}	
				break;
			case 2:
				
				k=0;
				for(j=0;j<18;j++)
				{
					if(allTickets[j][i]==1)
					{
						allTickets[j][i]=numbersListThree.get(k++);
					}
				}
				
				break;
			case 3:
				
				k=0;
				for(j=0;j<18;j++)
				{
					if(allTickets[j][i]==1)
					{
						allTickets[j][i]=numbersListFour.get(k++);
					}
				}
				
				break;
			case 4:
				
				k=0;
				for(j=0;j<18;j++)
				{
					if(allTickets[j][i]==1)
					{
						allTickets[j][i]=numbersListFive.get(k++);
					}
				}
				
				break;
			case 5:
				

				k=0;
				for(j=0;j<18;j++)
				{
					if(allTickets[j][i]==1)
					{
						allTickets[j][i]=numbersListSix.get(k++);
					}
				}	
				break;
			case 6:
				
				k=0;
				for(j=0;j<18;j++)
				{
					if(allTickets[j][i]==1)
					{
						allTickets[j][i]=numbersListSeven.get(k++);
					}
				}
				

				break;
			case 7:
				
				k=0;
				for(j=0;j<18;j++)
				{
					if(allTickets[j][i]==1)
					{
						allTickets[j][i]=numbersListEight.get(k++);
					}
				}
				
				break;
			case 8:
				
				k=0;
				for(j=0;j<18;j++)
				{
					if(allTickets[j][i]==1)
					{
						allTickets[j][i]=numbersListNine.get(k++);
					}
				}
				break;
			}


			
}
		
		ArrayList<Integer> sortedNumberList=new ArrayList<Integer>();


		// Within each ticket, a column's numbers are sorted ascending and written back into the
		// filled rows in order, with empty cells left in place: rows holding 27, 0, 21 become 21,
		// 0, 27.
		for(int i=0;i<9;i++)
		{
			for(int k=0;k<6;k++)
			{
				for(int j=(k*3);j<(k+1)*3;j++)
				{
					if(allTickets[j][i]!=0)
						sortedNumberList.add(allTickets[j][i]);
				}
				
				Collections.sort(sortedNumberList);
				int h=0;
				for(int j=(k+1)*3-3;j<(k+1)*3;j++)
				{
					if(allTickets[j][i]!=0)
						allTickets[j][i]=sortedNumberList.get(h++);
				}
				sortedNumberList.clear();
			}
		}

		
		// Each ticket's three rows are flattened row by row into 27 cells, and the modulus gives
		// the row within the ticket. For example, a=7 writes to ticketThree[7%6*9+b], which is
		// ticketThree[9+b].
		for(int a=0;a<18;a++)
		{
			switch(a)
			{
			case 0:
			case 1:
			case 2:
				for(int b=0;b<9;b++)
				{
				Global.ticketOne[a*9+b]=allTickets[a][b];	
				}
				break;
			case 3:
			case 4:
			case 5:
				for(int b=0;b<9;b++)
				{	
					Global.ticketTwo[a%3*9+b]=allTickets[a][b];	
				}
				break;
			case 6:
			case 7:
			case 8:
				for(int b=0;b<9;b++)
				{
					Global.ticketThree[a%6*9+b]=allTickets[a][b];	
				}
				break;
	
			case 9:
			case 10:
			case 11:
				for(int b=0;b<9;b++)
				{
					Global.ticketFour[a%9*9+b]=allTickets[a][b];	
				}
				break;
			case 12:
			case 13:
			case 14:
				for(int b=0;b<9;b++)
				{
					Global.ticketFive[a%12*9+b]=allTickets[a][b];	
				}
				break;
			case 15:
			case 16:
			case 17:
				for(int b=0;b<9;b++)
				{
					Global.ticketSix[a%15*9+b]=allTickets[a][b];	
				}
				break;
			}	
		}
	}
	
}
